/*
 * Routes clicks on comment list rows to the fragment that owns the list. It picks a branch first
 * by the kind fixed at construction, then by the action code passed with the click. Depending on
 * the code, a click opens the author's user page, runs an action behind the owner's connection
 * check, or sends a post or numbered action through the owner's current comment view model. Codes
 * with no branch are ignored.
 */
package app.comments;

import app.adapters.ConsoleListAdapter;
import app.comment.CommentListFragment;
import app.comment.CommentListViewModel;
import app.dispatch.IndexedAction;
import app.model3.ListItem;
import app.userdetail.UserDetailFragment;

import com.zenlavio.console.activity.main.ActionDispatcher;
import com.zenlavio.console.activity.main.ActionDispatcher2;
import com.zenlavio.console.object.TrickComment;


import liveevent.EventBus;

/**
 * The constructor overload fixes kind: 0 for CommentFragment, 1 for comments.CommentListFragment
 * (the game and trick comment pages), 2 for CommentListFragment. The owner is cast back to that
 * type on every click.
 */
public final class CommentActionListener implements ConsoleListAdapter.ConsoleClickListener {
    /**
     * Set only by the constructors to 0, 1 or 2. Any value other than 0 or 1 falls into the
     * TrickComment branch.
     */
    public final int kind;
    /**
     * Held as Object and cast in onConsoleClick to the class that matches kind, so the two fields
     * must stay in step.
     */
    public final Object owner;

    public CommentActionListener(CommentListFragment obj) {
        this.kind = 2;
        this.owner = obj;
    }

    public CommentActionListener(CommentFragment obj) {
        this.kind = 0;
        this.owner = obj;
    }

    public CommentActionListener(comments.CommentListFragment obj) {
        this.kind = 1;
        this.owner = obj;
    }

    @Override
    public final void onConsoleClick(ListItem listItem, int i) {
        switch (this.kind) {
            case 0:
                CommentFragment commentFragment = (CommentFragment) this.owner;
                int i3 = CommentFragment.defaultIndex;
                // Code 1 goes through the connection check with a kind 11 CommentCallback, whose
                // onConnected sends the fragment's current CommentSession to
                // FileEntryTaskRouter.VARIANT_4. Codes 3, 4 and 5 are handled below, and any other
                // code does nothing.
                if (i != 1) {
                    if (i == 3) {
                        // Opens the author's detail page, passing the value from getPrice() as its
                        // argument. The same call serves code 3 in every branch.
                        EventBus.openFragment(false, true, true, UserDetailFragment.newInstance(listItem.getPrice()));
                        return;
                    } else if (i == 4) {
                        commentFragment.checkConnection(new ActionDispatcher2(commentFragment, listItem));
                        return;
                    } else if (i == 5) {
                        // Code 5 is dropped when the fragment has no game, which is the case when
                        // its arguments carried none.
                        if (commentFragment.game == null) {
                            return;
                        }
                        commentFragment.checkConnection(new ActionDispatcher(commentFragment, listItem));
                        return;
                    } else {
                        return;
                    }
                }
                commentFragment.checkConnection(new CommentCallback(commentFragment, 11));
                return;
            case 1:
                comments.CommentListFragment commentPageFragment = (comments.CommentListFragment) this.owner;
                int i4 = comments.CommentListFragment.DEFAULT_VALUE;
                if (i != 3) {
                    // This page handles only codes 3 and 5, and code 5 is also skipped for a null
                    // item.
                    if (i == 5 && listItem != null) {
                        commentPageFragment.checkConnection(new ActionDispatcher(commentPageFragment, listItem));
                        return;
                    }
                    return;
                }
                EventBus.openFragment(false, true, true, UserDetailFragment.newInstance(listItem.getPrice()));
                return;
            default:
                CommentListFragment commentListFragment = (CommentListFragment) this.owner;
                int i5 = CommentListFragment.REQUEST_CODE;
                // The cast runs before the action code is checked, so every click on this branch
                // must carry a TrickComment, even for codes that are then ignored.
                TrickComment trickComment = (TrickComment) listItem;
                if (i != 1) {
                    if (i != 2) {
                        if (i != 3) {
                            if (i != 4) {
                                if (i == 5) {
                                    CommentListViewModel commentListViewModel = commentListFragment.viewModel;
                                    // Code 5 sends the item's getId() with action number 28, while
                                    // code 4 sends getCommentId() with 26.
                                    int id = trickComment.getId();
                                    app.comment.CommentViewModel session = commentListViewModel.pageRepository.getValue();
                                    IndexedAction indexedAction = new IndexedAction(id, 28);
                                    // When pageRepository holds no view model, the action is built
                                    // but never run.
                                    if (session != null) {
                                        indexedAction.run(session);
                                        return;
                                    }
                                    return;
                                }
                                return;
                            }
                            CommentListViewModel commentListViewModel2 = commentListFragment.viewModel;
                            int commentId = trickComment.getCommentId();
                            app.comment.CommentViewModel session2 = commentListViewModel2.pageRepository.getValue();
                            IndexedAction indexedAction2 = new IndexedAction(commentId, 26);
                            if (session2 != null) {
                                indexedAction2.run(session2);
                                return;
                            }
                            return;
                        }
                        EventBus.openFragment(false, true, true, UserDetailFragment.newInstance(listItem.getPrice()));
                        return;
                    }
                    CommentListViewModel commentListViewModel3 = commentListFragment.viewModel;
                    Integer parentCommentId = trickComment.getParentCommentId();
                    app.comment.CommentViewModel session3 = commentListViewModel3.pageRepository.getValue();
                    if (session3 != null) {
                        // Code 2 posts empty text with the item's parent comment id as the third
                        // argument. For example, parent 42 gives postComment("", null, 42).
                        session3.postComment("", null, parentCommentId);
                        return;
                    }
                    return;
                }
                CommentListViewModel commentListViewModel4 = commentListFragment.viewModel;
                Integer commentId = trickComment.getCommentId();
                String text = trickComment.getText();
                app.comment.CommentViewModel session4 = commentListViewModel4.pageRepository.getValue();
                if (session4 != null) {
                    // Code 1 posts the item's own text with its comment id as the second argument
                    // and no parent id. As in the other branches, nothing happens when
                    // pageRepository is empty.
                    session4.postComment(text, commentId, null);
                    return;
                }
                return;
        }
    }
}
