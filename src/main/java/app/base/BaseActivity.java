package app.base;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import app.AppUtils;
import app.ui.main.MainViewModel;
import app.util.LoadingDialogHelper;
import app.util.MediaPreferences;

import k.b.c.j_2;
import k.n.b.g0;
import k.n.b.l_2;
import k.q.b0;
import k.q.d0;
import k.q.e0;
import k.q.h0;

import o.o.b.f;

/**
 * Holds the shared MainViewModel and switches fragments inside one container.
 */
public abstract class BaseActivity extends j_2 {

    public OnFragmentChangedListener listener;
    public Interceptor interceptor;
    public MainViewModel viewModel;
    public final o.c helperLazy;
    public final o.c navigatorLazy;
    public final o.c serviceLazy;

    /**
     * Shows the fragment tagged {@code tag}, adding it to {@code frameId} if it is not there yet,
     * hides the current primary fragment and makes the shown one primary.
     */
    public final void switchFragment(int frameId, l_2 fragment, String tag) {
        o.o.b.e.e(fragment, "fragment");
        o.o.b.e.e(tag, "tag");
        o.o.b.e.e(fragment, "fragment");
        o.o.b.e.e(tag, "tag");
        FragmentManager fragmentManager = m.a.h;
        l_2 existing = fragmentManager.I(tag);
        // Hide, show or add, and the primary change all go into this one transaction, so they are
        // committed together.
        k.n.b.a transaction = new k.n.b.a(fragmentManager);
        o.o.b.e.d(fragmentManager, "it");
        l_2 current = fragmentManager.t;
        // Nothing is hidden when there is no primary fragment yet, as on the first switch.
        if (current != null) {
            FragmentManager currentManager = current.v;
            if (currentManager != null && currentManager != transaction.p) {
                throw new IllegalStateException(d.d.a.a.a.l("Cannot hide Fragment attached to a different FragmentManager. Fragment ")
                        .append(current.toString()).append(" is already attached to a FragmentManager.").toString());
            }
            // Hide
            transaction.b(new g0.a(4, current));
        }

        // The passed fragment is added only when no fragment has this tag. Otherwise the existing
        // instance is shown, and the argument is dropped. The listener always receives the
        // instance that ends up visible.
        if (existing == null) {
            transaction.e(frameId, fragment, tag, 1);
            OnFragmentChangedListener listener = this.listener;
            if (listener != null) {
                listener.onFragmentChanged(fragment);
            }
        } else {
            o.o.b.e.c(existing);
            FragmentManager existingManager = existing.v;
            if (existingManager != null && existingManager != transaction.p) {
                throw new IllegalStateException(d.d.a.a.a.l("Cannot show Fragment attached to a different FragmentManager. Fragment ")
                        .append(existing.toString()).append(" is already attached to a FragmentManager.").toString());
            }
            // Show
            transaction.b(new g0.a(5, existing));
            OnFragmentChangedListener listener = this.listener;
            if (listener != null) {
                listener.onFragmentChanged(existing);
            }
            // From here on, fragment is the instance actually shown, so that instance becomes
            // primary.
            fragment = existing;
        }

        transaction.f = 4097;
        transaction.o = true;
        FragmentManager fragmentReferenceManager = fragment.v;
        if (fragmentReferenceManager != null && fragmentReferenceManager != transaction.p) {
            throw new IllegalStateException(d.d.a.a.a.l("Cannot setPrimaryNavigation for Fragment attached to a different FragmentManager. Fragment ")
                    .append(fragment.toString()).append(" is already attached to a FragmentManager.").toString());
        }
        // Set primary navigation
        transaction.b(new g0.a(8, fragment));

        if (transaction.g) {
            throw new IllegalStateException("This transaction is already being added to the back stack");
        }
        transaction.p.D(transaction, true);
    }

    @Override
    public void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        h0 store = m();
        d0 factory = k();
        String canonicalName = MainViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        Class<MainViewModel> viewModelClass = MainViewModel.class;
        // The key is the prefix plus the canonical name, e.g.
        // "androidx.lifecycle.ViewModelProvider.DefaultKey:app.ui.main.MainViewModel".
        String key = d.d.a.a.a.g("androidx.lifecycle.ViewModelProvider.DefaultKey:", canonicalName);
        b0 model = store.a.get(key);
        if (viewModelClass.isInstance(model)) {
            if (factory instanceof k.q.g0) {
                ((k.q.g0) factory).b(model);
            }
        } else {
            model = factory instanceof e0 ? ((e0) factory).c(key, MainViewModel.class) : factory.a(MainViewModel.class);
            b0 previous = store.a.put(key, model);
            if (previous != null) {
                // A replaced model gets its a() call. For a ScopedViewModel, that cancels its job.
                previous.a();
            }
        }
        o.o.b.e.d(model, "ViewModelProvider(this).\u2026ainViewModel::class.java)");
        viewModel = (MainViewModel) model;
    }

    /**
     * The helpers take the activity as a Context, which is not usable during construction. They
     * are therefore built lazily on first use.
     */
    public BaseActivity() {
        final class HelperFactory extends f implements o.o.a.a<LoadingDialogHelper> {
            @Override
            public LoadingDialogHelper a() {
                return new LoadingDialogHelper(BaseActivity.this);
            }

            public HelperFactory() {
                super(0);
            }
        }
        this.helperLazy = AppUtils.lazy(new HelperFactory());
        final class NavigatorFactory extends f implements o.o.a.a<MediaPreferences> {
            @Override
            public MediaPreferences a() {
                return new MediaPreferences(BaseActivity.this);
            }

            public NavigatorFactory() {
                super(0);
            }
        }
        this.navigatorLazy = AppUtils.lazy(new NavigatorFactory());
        this.serviceLazy = AppUtils.lazy(SharedServiceFactory.INSTANCE);
    }

    public final LoadingDialogHelper getHelper() {
        return (LoadingDialogHelper) this.helperLazy.getValue();
    }

    /**
     * Throws if called before onCreate has assigned viewModel.
     */
    public final MainViewModel getViewModel() {
        MainViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            o.o.b.e.j("viewModel");
            throw null;
        }
        return viewModel;
    }

    public interface OnFragmentChangedListener {
        void onFragmentChanged(l_2 fragment);
    }

    public interface Interceptor {
        <T> T transform(T value);
    }
}
