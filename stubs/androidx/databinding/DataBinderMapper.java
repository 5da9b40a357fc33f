// Stand-in for the data-binding runtime's mapper base (the runtime is not served by any registry):
// b(layoutId, view) and c(layoutId, views) build the binding of a layout, under the names that the
// app's generated DataBinderMapperImpl overrides.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding b(int layoutId, View view);

    public abstract ViewDataBinding c(int layoutId, View[] views);

    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
