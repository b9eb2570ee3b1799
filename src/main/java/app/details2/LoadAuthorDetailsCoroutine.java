package app.details2;

import Kb.O_2;

import androidx.fragment.app.N_2;
import androidx.lifecycle.Z_2;

import java.util.HashMap;

/**
 * callbackType also serves as the position passed on, and the value 1 takes a different path from
 * all others.
 */
public final class LoadAuthorDetailsCoroutine extends tb.i implements Ab.p_2 {

    public final int callbackType;
    public final N_2 activity;
    public final HomeViewModel viewModel;
    public final HashMap params;

    public LoadAuthorDetailsCoroutine(int i, HomeViewModel homeViewModel, N_2 n_2, HashMap hashMap, rb.f_2 continuation) {
        super(2, continuation);
        this.callbackType = i;
        this.viewModel = homeViewModel;
        this.activity = n_2;
        this.params = hashMap;
    }

    @Override
    public final rb.f_2 create(Object obj, rb.f_2 continuation) {
        N_2 n_2 = this.activity;
        HashMap hashMap = this.params;
        return new LoadAuthorDetailsCoroutine(LoadAuthorDetailsCoroutine.this.callbackType, LoadAuthorDetailsCoroutine.this.viewModel, n_2, hashMap, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LoadAuthorDetailsCoroutine saveArticleCoroutine = (LoadAuthorDetailsCoroutine) LoadAuthorDetailsCoroutine.this.create((Kb.D_2) obj, (rb.f_2) obj2);
        nb.l_2 unit = nb.l_2.a;
        saveArticleCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        sb.a_2 suspended = sb.a_2.COROUTINE_SUSPENDED;
        com.bumptech.glide.e_2.p(obj);
        HashMap hashMap = LoadAuthorDetailsCoroutine.this.params;
        N_2 n_2 = LoadAuthorDetailsCoroutine.this.activity;
        HomeViewModel viewModel = LoadAuthorDetailsCoroutine.this.viewModel;
        int i = LoadAuthorDetailsCoroutine.this.callbackType;
        // For 1, the version check runs first, and its type-0 callback receives a Boolean that
        // decides between server and cache.
        if (i == 1) {
            AuthorListCallback authorListCallback = new AuthorListCallback(viewModel, n_2, hashMap, i, 0);
            viewModel.getClass();
            Kb.F.v(Z_2.g(viewModel), O_2.b, 0, new AuthorVersionCheckCoroutine(viewModel, authorListCallback, null), 2);
        } else {
            // Any other value goes straight to fetchFromServer as the position.
            viewModel.fetchFromServer(n_2, hashMap, i);
        }
        return nb.l_2.a;
    }
}
