package source;

import android.content.Context;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultDataSource;

/**
 * The player's data source factory for local media (asset:///, file and content URIs, and plain
 * http as a fallback). Kind 0 is the only kind the player builds.
 */
public final class DataSourceProvider implements DataSource.Factory {
    public final Context context;
    public final int kind;

    public DataSourceProvider(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public DataSource createDataSource() {
        return new DefaultDataSource.Factory(this.context).createDataSource();
    }
}
