package com.zenlavio.console.activity.main;

/**
 * Lifecycle observer that sets loadingState to true in a and false in e, refreshing the toolbar
 * icon each time. The other callbacks use the c_2 defaults.
 */
class MainActivity$1 implements androidx.lifecycle.d_2 {

    public final MainActivity activity;

    public MainActivity$1(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(androidx.lifecycle.o_2 owner) {
        activity.loadingState.k(true);
        activity.refreshNavigationIcon();
    }

    @Override
    public void e(androidx.lifecycle.o_2 owner) {
        activity.loadingState.k(false);
        activity.refreshNavigationIcon();
    }

    @Override
    public void b(androidx.lifecycle.o_2 owner) {
        androidx.lifecycle.c_2.b(this, owner);
    }

    @Override
    public void c(androidx.lifecycle.o_2 owner) {
        androidx.lifecycle.c_2.a(this, owner);
    }

    @Override
    public void g(androidx.lifecycle.o_2 owner) {
        androidx.lifecycle.c_2.e(this, owner);
    }

    @Override
    public void h(androidx.lifecycle.o_2 owner) {
        androidx.lifecycle.c_2.f(this, owner);
    }
}
