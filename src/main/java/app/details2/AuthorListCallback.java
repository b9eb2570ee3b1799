package app.details2;

import Kb.O_2;

import androidx.fragment.app.N_2;
import androidx.lifecycle.Z_2;

import com.bradano.details.viewmodels.AuthorListViewModel$callDetailsApi$1$1$1$1;

import java.util.HashMap;

/**
 * callbackType selects the behaviour: 0 expects a Boolean, and any other value expects a String or
 * null.
 */
public final class AuthorListCallback implements Ab.l_2 {
    public final N_2 activity;
    public final int callbackType;
    public final HashMap params;
    public final int position;
    public final HomeViewModel viewModel;

    public AuthorListCallback(HomeViewModel viewModel, N_2 n_2, HashMap hashMap, int i, int i2) {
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
                // True fetches from the server with position 1; false loads cached authors and
                // chains a type-1 callback.
                if (((Boolean) obj).booleanValue()) {
                    this.viewModel.fetchFromServer(this.activity, this.params, 1);
                } else {
                    HomeViewModel viewModel = this.viewModel;
                    AuthorListCallback authorListCallback = new AuthorListCallback(viewModel, this.activity, this.params, this.position, 1);
                    viewModel.getClass();
                    Kb.F.v(Z_2.g(viewModel), O_2.b, 0, new CachedAuthorLoader(viewModel, authorListCallback, null), 2);
                }
                return nb.l_2.a;
            default:
                String str = (String) obj;
                // A non-null string is deserialized into the author list; null falls back to the
                // server using the stored position.
                if (str != null) {
                    e6.d_2 serializer = new e6.d_2();
                    Object authors = serializer.d(str, new AuthorListViewModel$callDetailsApi$1$1$1$1().b);
                    HomeViewModel viewModel2 = this.viewModel;
                    viewModel2.authorList.l(authors);
                } else {
                    this.viewModel.fetchFromServer(this.activity, this.params, this.position);
                }
                return nb.l_2.a;
        }
    }
}
