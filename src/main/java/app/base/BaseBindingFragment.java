package app.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdRequest;

import app.AppUtils;
import app.util.LoadingDialogHelper;
import app.util.MediaPreferences;

import fetch.core.d_2;

import k.n.b.l_2;
import k.n.b.o_2;

import o.o.b.f;

/**
 * Inflates getLayoutId() through data binding and calls onViewReady after the view has been
 * posted.
 */
public abstract class BaseBindingFragment<BINDING extends ViewDataBinding> extends l_2 {

    public BINDING binding;
    /**
     * Built once per fragment instance and reused for every request that fragment makes.
     */
    public AdRequest adRequest = new AdRequest.Builder().build();
    public final o.c serviceLazy = AppUtils.lazy(SharedServiceProvider.INSTANCE);
    public final o.c helperLazy$delegate;
    public final o.c contextHelperLazy$delegate;

    @Override
    public View R(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        o.o.b.e.e(inflater, "inflater");
        int id = getLayoutId();
        k.l.b dataBindingComponent = k.l.d_2.a;
        ViewDataBinding v = k.l.d_2.a(null, inflater.inflate(id, container, false), id);
        o.o.b.e.d(v, "DataBindingUtil.inflate(…source, container, false)");
        // Stored before returning, so onViewReady and other subclass code can reach the binding.
        this.binding = (BINDING) v;
        if (v == null) {
            o.o.b.e.j("binding");
            throw null;
        }
        return v.c;
    }

    @Override
    public void T() {
        G = true;
        // Subclasses release view-bound state in onViewDestroyed. binding still points at the old
        // views until R inflates again.
        onViewDestroyed();
    }

    @Override
    public void U() {
        G = true;
    }

    /**
     * requireActivity and requireContext throw before attach. Both helpers are therefore lazy, and
     * their first use must come after the fragment is attached.
     */
    public BaseBindingFragment() {
        final class HelperFactory extends f implements o.o.a.a<LoadingDialogHelper> {
            @Override
            public LoadingDialogHelper a() {
                o_2 activity = BaseBindingFragment.this.o0();
                o.o.b.e.d(activity, "requireActivity()");
                return new LoadingDialogHelper(activity);
            }

            public HelperFactory() {
                super(0);
            }
        }
        this.helperLazy$delegate = AppUtils.lazy(new HelperFactory());
        final class ContextHelperFactory extends f implements o.o.a.a<MediaPreferences> {
            @Override
            public MediaPreferences a() {
                Context context = BaseBindingFragment.this.q0();
                o.o.b.e.d(context, "requireContext()");
                return new MediaPreferences(context);
            }

            public ContextHelperFactory() {
                super(0);
            }
        }
        this.contextHelperLazy$delegate = AppUtils.lazy(new ContextHelperFactory());
    }

    public void onViewDestroyed() {
    }

    public final MediaPreferences getContextHelper() {
        return (MediaPreferences) this.contextHelperLazy$delegate.getValue();
    }

    public final d_2 getService() {
        return (d_2) this.serviceLazy.getValue();
    }

    public abstract int getLayoutId();

    public abstract void onViewReady(View view, Bundle saveInstance);

    @Override
    public void L(Context context) {
        o.o.b.e.e(context, "context");
        super.L(context);
    }

    /**
     * onViewReady is posted rather than called directly, so it has not run yet when this method
     * returns. Subclasses must not depend on it having run by then.
     */
    @Override
    public void i0(View view, Bundle saveInstance) {
        o.o.b.e.e(view, "view");
        // Calls onViewReady from the view's message queue
        view.post(new Runnable() {
            @Override
            public final void run() {
                BaseBindingFragment.this.onViewReady(view, saveInstance);
            }
        });
    }
}
