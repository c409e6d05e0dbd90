/*
 * Base fragment that inflates its layout through data binding and hands subclasses a ready view
 * later. onCreateView inflates the resource from getLayoutId and stores the binding; onViewCreated
 * posts onViewReady to the view's queue, and onDestroyView calls the onViewDestroyed hook. Lazy
 * fields give a LoadingDialogHelper, MediaPreferences and the shared Fetch instance.
 */
package app.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.AdRequest;

import app.AppUtils;
import app.util.LoadingDialogHelper;
import app.util.MediaPreferences;

import com.tonyodev.fetch2.Fetch;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public abstract class BaseBindingFragment<BINDING extends ViewDataBinding> extends Fragment {

    public BINDING binding;
    /**
     * Built once per fragment instance, at construction.
     */
    public AdRequest adRequest = new AdRequest.Builder().build();
    /**
     * Every fragment gets the library's default Fetch instance through the shared
     * SharedServiceProvider.
     */
    public final Lazy<Fetch> serviceLazy = AppUtils.lazy(SharedServiceProvider.INSTANCE);
    public final Lazy<LoadingDialogHelper> loadingDialog;
    public final Lazy<MediaPreferences> preferencesLazy;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        int id = getLayoutId();
        DataBindingComponent dataBindingComponent = DataBindingUtil.getDefaultComponent();
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        ViewDataBinding v = DataBindingUtil.inflate(inflater, id, container, false, dataBindingComponent);
        Intrinsics.checkNotNullExpressionValue(v, "DataBindingUtil.inflate(…source, container, false)");
        this.binding = (BINDING) v;
        if (v == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The root returned here is the view the framework later passes to onViewCreated.
        return v.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Subclasses release view-bound state in onViewDestroyed. binding still points at the old
        // views until onCreateView inflates again.
        onViewDestroyed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public BaseBindingFragment() {
        final class HelperFactory extends Lambda<LoadingDialogHelper> implements Function0<LoadingDialogHelper> {
            @Override
            public LoadingDialogHelper invoke() {
                // requireActivity throws when the fragment is not attached, so loadingDialog must
                // first be read while attached.
                FragmentActivity activity = BaseBindingFragment.this.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                return new LoadingDialogHelper(activity);
            }

            public HelperFactory() {
                super(0);
            }
        }
        this.loadingDialog = AppUtils.lazy(new HelperFactory());
        final class PreferencesFactory extends Lambda<MediaPreferences> implements Function0<MediaPreferences> {
            @Override
            public MediaPreferences invoke() {
                // Same rule for preferencesLazy: requireContext throws if the fragment is detached
                // when the value is first built.
                Context context = BaseBindingFragment.this.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                return new MediaPreferences(context);
            }

            public PreferencesFactory() {
                super(0);
            }
        }
        this.preferencesLazy = AppUtils.lazy(new PreferencesFactory());
    }

    /**
     * Empty by default; subclasses override it to drop references into the destroyed view.
     */
    public void onViewDestroyed() {
    }

    public final MediaPreferences getPreferences() {
        return this.preferencesLazy.getValue();
    }

    public final Fetch getService() {
        return this.serviceLazy.getValue();
    }

    /**
     * Layout resource id inflated by onCreateView; it must be a data-binding layout of type
     * BINDING.
     */
    public abstract int getLayoutId();

    /**
     * Called on a later turn of the main thread after onViewCreated returns, with the same view
     * and saved state.
     */
    public abstract void onViewReady(View view, Bundle saveInstance);

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
    }

    @Override
    public void onViewCreated(View view, Bundle saveInstance) {
        // super.onViewCreated is not called; the posted runnable captures view and saveInstance
        // for onViewReady.
        Intrinsics.checkNotNullParameter(view, "view");
        // Calls onViewReady from the view's message queue
        view.post(new Runnable() {
            @Override
            public final void run() {
                BaseBindingFragment.this.onViewReady(view, saveInstance);
            }
        });
    }
}
