/*
 * Starts loading author details as a coroutine body with no suspension points, and callbackType
 * chooses the route. With type 1 it launches AuthorVersionCheckCoroutine on the IO dispatcher in
 * the view model's scope and hands it a type 0 AuthorListCallback. That callback's Boolean answer
 * then leads either to the server or to CachedAuthorLoader. Any other value goes straight to
 * fetchFromServer, with that value as the position.
 */
package app.details2;

import app.coroutines2.CoroutineBuilders;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;

import java.util.HashMap;

public final class LoadAuthorDetailsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final int callbackType;
    public final FragmentActivity activity;
    public final HomeViewModel viewModel;
    public final HashMap params;

    public LoadAuthorDetailsCoroutine(int i, HomeViewModel homeViewModel, FragmentActivity n_2, HashMap hashMap, Continuation continuation) {
        super(2, continuation);
        this.callbackType = i;
        this.viewModel = homeViewModel;
        this.activity = n_2;
        this.params = hashMap;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        FragmentActivity n_2 = this.activity;
        HashMap hashMap = this.params;
        // create copies all four fields into a new instance bound to the given continuation; the
        // scope argument is unused.
        return new LoadAuthorDetailsCoroutine(LoadAuthorDetailsCoroutine.this.callbackType, LoadAuthorDetailsCoroutine.this.viewModel, n_2, hashMap, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The body runs to its end on the calling thread; only the launched version check moves to
        // the IO dispatcher.
        LoadAuthorDetailsCoroutine saveArticleCoroutine = (LoadAuthorDetailsCoroutine) LoadAuthorDetailsCoroutine.this.create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        saveArticleCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        HashMap hashMap = LoadAuthorDetailsCoroutine.this.params;
        FragmentActivity n_2 = LoadAuthorDetailsCoroutine.this.activity;
        HomeViewModel viewModel = LoadAuthorDetailsCoroutine.this.viewModel;
        int i = LoadAuthorDetailsCoroutine.this.callbackType;
        if (i == 1) {
            // Here i is 1, so the callback's position is 1, and any fetchFromServer later in that
            // chain also gets 1.
            AuthorListCallback authorListCallback = new AuthorListCallback(viewModel, n_2, hashMap, i, 0);
            viewModel.getClass();
            CoroutineBuilders.INSTANCE.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), 0, new AuthorVersionCheckCoroutine(viewModel, authorListCallback, null), 2);
        } else {
            // For example, a callbackType of 3 skips the version check and fetches with position
            // 3.
            viewModel.fetchFromServer(n_2, hashMap, i);
        }
        return Unit.INSTANCE;
    }
}
