/*
 * Bundles a kind code with one integer id and serves as the callback for several interfaces:
 * database query, database action, dialog confirm and three request factories. Each method
 * switches on kind to choose what to do with arg. Any kind a method does not list goes to that
 * method's default branch. In run, some branches build new instances that route back into this
 * class. Kind 15 hands the comment-removal loader a kind 14 instance, the default branch gives the
 * comment feed a kind 25 instance, and kind 23 runs a kind 22 instance on the current trick data.
 */
package app.dispatch;

import api.MainApi;
import api.TrickReadApi;

import retrofit2.Call;

import check.ContextChecker;

import com.zenlavio.console.activity.main.MainDispatcher;
import com.zenlavio.console.activity.main.MainTaskFactory;
import com.zenlavio.console.db.AppDB;

import comments.CommentLoader;
import comments.CommentRequestLoader;

import app.data.dao.NotificationDao;

import app.data.DbRunner;

import app.dialog.GrayIconAlertDialog;

import app.error.ServerError;

import app.core.error.NullContextException;

import liveevent.EventBus;

import app.faq2.FaqRepository;

import app.comments.CommentSession;

import app.geometry.IntCell;

import ir.tapsell.plus.AppHelpers;

import app.billing.model.TrickTextData;

import net.ellazo.ApiLiveData;
import net.ellazo.RetryingRequest;

import app.paging.PagedListSource;

import app.state.UserRequirement;

import session.StateStore;

import app.topgames.TopGamesState;

import app.comment.CommentViewModel;

import app.main.listeners.TrickEditState;

import app.vip2.VipPlansFragment;

/**
 * Action whose behaviour is selected by {@code kind}; {@code arg} is the id every kind works on.
 */
public final class IndexedAction implements DbRunner.DbQuery, DbRunner.DbAction, GrayIconAlertDialog.ConfirmListener, RetryingRequest.CallFactory, ApiLiveData.ServiceCallFactory, PagedListSource.RequestFactory {
    /**
     * Selects the branch in every switch below; the same number can mean different work in
     * different methods.
     */
    public final int kind;
    /**
     * The id each branch passes on, as a page number, position, account or record id.
     */
    public final int arg;

    /**
     * The object must be of the type the kind's branch casts to, or a ClassCastException is
     * thrown.
     */
    public void run(Object object) {
        switch (kind) {
            case 15: {
                // As a request factory, a kind 14 instance makes createCall return
                // deleteItem("rm_ga_cmnt", arg). The loader gets this factory rather than a ready
                // call.
                IndexedAction indexedAction = new IndexedAction(arg, 14);
                CommentSession session = (CommentSession) object;
                session.commentRemoval.load(indexedAction);
                break;
            }

            case 16: {
                int pos = arg;
                CommentSession session = (CommentSession) object;
                try {
                    // Dispatches only while the context is available. NullContextException goes to
                    // AppHelpers.report and is not rethrown.
                    if (ContextChecker.isAvailable(session.context)) {
                        session.dispatcher.accept(pos);
                    }
                } catch (NullContextException e) {
                    AppHelpers.report(e);
                }
                break;
            }

            case 20: {
                ((FaqRepository) object).filterFaqs(null, arg);
                break;
            }

            case 21: {
                TopGamesState gameState = (TopGamesState) object;
                int pageNumber = arg;
                // This is computed before pageNumber is overwritten, so refresh learns whether the
                // page moved. A stored 2 with arg 3 gives true; a stored 2 with arg 2 gives false.
                boolean pageChanged = gameState.pageNumber != pageNumber;
                gameState.pageNumber = pageNumber;
                // The same 40 goes to both refresh and the MainDispatcher, so the request and its
                // handler agree on the size.
                int num = 40;
                UserRequirement req = UserRequirement.NONE;
                gameState.gameResults.refresh(pageChanged, num, req, null, new MainDispatcher(gameState, num), MainTaskFactory.KIND_TWO, new MultiCallback(gameState));
                break;
            }
            case 22: {
                TrickTextData trickTextData = (TrickTextData)object;
                // Kind 23 reaches this branch with the current TrickTextData.
                trickTextData.nextMatchId = arg;
                break;
            }
            case 23: {
                TrickEditState tes = (TrickEditState)object;
                int i = arg;
                // While submit is enabled, nothing is sent and nextMatchId stays unchanged.
                if(tes.isSubmitEnabled()) {
                    break;
                }

                if(tes.trick == null) {
                    // The property is sent with the id as text, and only while no trick is loaded.
                    UserStats.sendProperty(212, String.valueOf(i));
                }

                // If trickResult has no value yet, the id is dropped rather than stored.
                TrickTextData data = tes.trickResult.getValue();
                IndexedAction act = new IndexedAction(i, 22);
                if(data != null) {
                    act.run(data);
                }
                break;
            }
            case 24: {
                CommentLoader loader = (CommentLoader) object;
                loader.requests.load(new CommentRequestLoader(loader, arg, 1));
                break;
            }
            case 26: {
                CommentViewModel model = (CommentViewModel) object;
                model.pager.accept(arg);
                break;
            }

            case 27: {

                CommentViewModel model = (CommentViewModel) object;
                int pos = arg;
                // pageCount holds the account the list was loaded for (MainDispatcher kind 6): 0 is
                // never replaced here, and only another account reloads the cache.
                if (model.pageCount != 0 && model.pageCount != pos) {
                    // For example, pageCount 5 with arg 7 stores 7 and reloads the cache. Arg 5,
                    // or a stored 0, leaves both unchanged.
                    model.pageCount = pos;
                    model.commentCache.reload();
                }
                break;
            }
            default: {
                // A kind 25 instance makes createCall return deleteItem("rm_tr_cmnt", arg) when
                // the feed starts its call.
                IndexedAction indexedAction = new IndexedAction(arg, 25);
                CommentViewModel viewModel = (CommentViewModel) object;
                viewModel.commentFeed.startCall(indexedAction);
            }
        }
    }

    @Override
    public void apply2(AppDB db) {
        switch (kind) {
            case 5: {
                NotificationDao dao = db.getFensaNexOptionDao();
                dao.deleteInChunks(arg);
                break;
            }

            case 6: {
                NotificationDao dao = db.getFensaNexOptionDao();
                dao.markRead(arg);
                break;
            }

            case 7: {
                NotificationDao dao = db.getFensaNexOptionDao();
                // Kinds 7 and 9 differ only in the flag passed, true here and false below.
                dao.updateSeen(arg, true);
                break;
            }

            case 9: {
                NotificationDao dao = db.getFensaNexOptionDao();
                dao.updateSeen(arg, false);
                break;
            }

            default: {
                int pos = arg;
                // A ServerError is saved only when the stored status is below 1, so a record with
                // status 1 or more is left untouched.
                if (db.getOptionDao().getStatusById(pos) < 1) {
                    ServerError serverError = new ServerError(pos, "1");
                    db.getOptionDao().save(serverError);
                }
                break;
            }
        }
    }

    @Override
    public void onConfirm() {
        // Ignores kind and opens the plans fragment for arg.
        EventBus.openFragment(true, false, true, VipPlansFragment.newInstance(arg));
    }

    @Override
    public Call toCall(Object object) {
        switch (kind) {
            case 12: {
                TrickReadApi api = (TrickReadApi) object;
                int pos = arg;
                return api.getTrickRecord("log_tr_deep_opn", pos);
            }

            default: {
                TrickReadApi api = (TrickReadApi) object;
                int pos = arg;
                return api.markTrickRead("log_tr_shr", pos);
            }
        }
    }

    @Override
    public Call createCall(MainApi mainApi) {
        switch (kind) {
            case 14: {
                int pos = arg;
                return mainApi.deleteItem("rm_ga_cmnt", pos);
            }

            case 19: {
                return mainApi.listFaqs("faq_itm", arg);
            }

            case 25:
                return mainApi.deleteItem("rm_tr_cmnt", arg);

            default: {
                int pos = arg;
                return mainApi.deleteTrick("req_tr_unpub", pos);
            }
        }
    }

    @Override
    public Call createCall(MainApi mainApi, Integer num, Integer num2) {
        switch (kind) {
            case 17: {
                int pos = arg;
                // Kind 17 passes the page before the id, while the default branch passes the id
                // first and a fixed 50.
                return mainApi.listTrickPage("tr_bkmrk_ls", num, pos, StateStore.getToken());
            }

            default:
                return mainApi.listTrickPieces("tr_dnt_ls", arg, StateStore.getToken(), num, 50);
        }
    }

    @Override
    public Object query(AppDB db) {
        switch (kind) {
            case 0: {
                int pos = arg;
                return db.getDataInfoNotifDao().getNameById(pos);
            }

            case 1: {
                int pos = arg;
                NotificationDao optionDao = db.getFensaNexOptionDao();
                return optionDao.getCountByGame(pos);
            }

            case 2: {
                int pos = arg;
                NotificationDao optionDao = db.getFensaNexOptionDao();
                Integer game = optionDao.getCountOf(pos);

                NotificationDao dao = db.getFensaNexOptionDao();
                // This local kind shadows the field, which the switch has already read.
                Integer kind = dao.getCountByKind(pos);

                if (game != null && kind != null) {
                    // The counts are stored as (by-kind count, total count). For example, 3 and 10
                    // give IntCell(3, 10).
                    return new IntCell(kind, game);
                }
                break;
            }

            case 3: {
                int pos = arg;
                NotificationDao optionDao = db.getFensaNexOptionDao();
                Integer game = optionDao.getCountOf(pos);

                NotificationDao dao = db.getFensaNexOptionDao();
                Integer user = dao.getCountByUser(pos);

                if (game != null && user != null) {
                    return new IntCell(user, game);
                }
                break;
            }

            case 4: {
                int pos = arg;
                NotificationDao optionDao = db.getFensaNexOptionDao();
                return optionDao.getTextById(pos);
            }

            default: {
                int pos = arg;
                NotificationDao optionDao = db.getFensaNexOptionDao();
                return optionDao.getCountOf(pos);
            }
        }

        // Reached only from kinds 2 and 3 when either count is null.
        return null;
    }

    /**
     * The parameters come in the order (arg, kind), so new IndexedAction(id, 5) makes kind 5 with
     * arg id.
     */
    public IndexedAction(int arg, int kind) {
        this.kind = kind;
        switch (kind) {
            default: {
                this.arg = arg;
                return;
            }
        }
    }
}
