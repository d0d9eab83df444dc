package com.zenlavio.console.activity.main;

import app.faq2.FaqRepository;

/**
 * Releases a FAQ repository when its view model is cleared: the requests still in flight are
 * cancelled, so they don't answer past their owner.
 */
public final class RepositoryCleaner {
    public static final RepositoryCleaner instance = new RepositoryCleaner();

    private RepositoryCleaner() {
    }

    public void release(FaqRepository repository) {
        repository.mainFaqs.cancelCall();
        repository.filteredFaqs.cancelCall();
    }
}
