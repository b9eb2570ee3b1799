/*
 * Turns the results of the two author-loading steps into view-model actions, and callbackType
 * chooses which step a given instance handles. Type 0 receives a Boolean. True calls
 * HomeViewModel.fetchFromServer with position 1. False launches CachedAuthorLoader on the IO
 * dispatcher in the view model's scope and passes it a new type 1 callback. Any other type
 * receives a String or null. Text is parsed with Gson into a List of AuthorDataList and posted to
 * getAuthorList(); null falls back to fetchFromServer with the stored position.
 */
package app.details2;

import app.coroutines2.CoroutineBuilders;
import kotlinx.coroutines.Dispatchers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;

import com.bradano.models.authors.AuthorDataList;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.util.List;

import java.util.HashMap;

public final class AuthorListCallback implements Function1<Object, Object> {
    public final FragmentActivity activity;
    public final int callbackType;
    public final HashMap params;
    public final int position;
    public final HomeViewModel viewModel;

    public AuthorListCallback(HomeViewModel viewModel, FragmentActivity n_2, HashMap hashMap, int i, int i2) {
        this.callbackType = i2;
        this.viewModel = viewModel;
        this.activity = n_2;
        this.params = hashMap;
        this.position = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.callbackType) {
            case 0:
                // obj must be a Boolean here; a null or any other type throws while casting or
                // unboxing.
                if (((Boolean) obj).booleanValue()) {
                    this.viewModel.fetchFromServer(this.activity, this.params, 1);
                } else {
                    HomeViewModel viewModel = this.viewModel;
                    // The follow-up callback copies activity, params and position, so its later
                    // String result is handled with the same request data.
                    AuthorListCallback authorListCallback = new AuthorListCallback(viewModel, this.activity, this.params, this.position, 1);
                    viewModel.getClass();
                    CoroutineBuilders.INSTANCE.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), 0, new CachedAuthorLoader(viewModel, authorListCallback, null), 2);
                }
                return Unit.INSTANCE;
            default:
                String str = (String) obj;
                if (str != null) {
                    Gson serializer = new Gson();
                    Object authors = serializer.fromJson(str, new TypeToken<List<AuthorDataList>>() {}.getType());
                    HomeViewModel viewModel2 = this.viewModel;
                    viewModel2.getAuthorList().postValue(authors);
                } else {
                    this.viewModel.fetchFromServer(this.activity, this.params, this.position);
                }
                return Unit.INSTANCE;
        }
    }
}
