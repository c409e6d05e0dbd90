/*
 * Base activity that shares one MainViewModel, fetched from the activity's ViewModelStore in
 * onCreate, plus lazily built LoadingDialogHelper, MediaPreferences and Fetch objects, with
 * switchFragment swapping the visible fragment in a container. switchFragment keeps fragments
 * alive by hiding and showing them rather than replacing them, finds earlier ones by tag, marks
 * the shown one as primary navigation fragment, and tells an optional listener. getViewModel
 * throws until onCreate has run.
 */
package app.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.tonyodev.fetch2.Fetch;

import app.AppUtils;
import app.ui.main.MainViewModel;
import app.util.LoadingDialogHelper;
import app.util.MediaPreferences;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Optional; when null, switchFragment switches without notifying anyone.
     */
    public OnFragmentChangedListener listener;
    public Interceptor interceptor;
    public MainViewModel viewModel;
    public final Lazy<LoadingDialogHelper> helperLazy;
    public final Lazy<MediaPreferences> preferencesLazy;
    public final Lazy<Fetch> serviceLazy;

    /**
     * Shows the fragment tagged {@code tag}, adding it to {@code frameId} if it is not there yet,
     * hides the current primary fragment and makes the shown one primary.
     */
    public final void switchFragment(int frameId, Fragment fragment, String tag) {
        // The container id is not checked; the fragment is added to whichever view has frameId.
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(tag, "tag");
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The tag decides the branch below: a hit means the fragment was added by an earlier call
        // and is only shown again, a miss means the passed fragment is added under this tag.
        Fragment existing = fragmentManager.findFragmentByTag(tag);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "it");
        // The primary navigation fragment set by the previous call is treated as the one now
        // visible, so it is the one hidden.
        Fragment current = fragmentManager.getPrimaryNavigationFragment();
        if (current != null) {
            FragmentManager currentManager = current.isAdded() ? current.getParentFragmentManager() : null;
            if (currentManager != null && currentManager != fragmentManager) {
                throw new IllegalStateException(new StringBuilder("Cannot hide Fragment attached to a different FragmentManager. Fragment ")
                        .append(current.toString()).append(" is already attached to a FragmentManager.").toString());
            }
            // Hide
            transaction.hide(current);
        }

        if (existing == null) {
            // Because it is added with the tag, the next call with the same tag finds it through
            // findFragmentByTag.
            transaction.add(frameId, fragment, tag);
            OnFragmentChangedListener listener = this.listener;
            if (listener != null) {
                // The listener runs before the transaction commits, so the fragment is not yet
                // added when it is notified.
                listener.onFragmentChanged(fragment);
            }
        } else {
            Intrinsics.checkNotNull(existing);
            FragmentManager existingManager = existing.isAdded() ? existing.getParentFragmentManager() : null;
            if (existingManager != null && existingManager != fragmentManager) {
                throw new IllegalStateException(new StringBuilder("Cannot show Fragment attached to a different FragmentManager. Fragment ")
                        .append(existing.toString()).append(" is already attached to a FragmentManager.").toString());
            }
            // Show
            transaction.show(existing);
            OnFragmentChangedListener listener = this.listener;
            if (listener != null) {
                listener.onFragmentChanged(existing);
            }
            // From here on the existing instance is used, so the fragment argument is ignored
            // whenever the tag is already present.
            fragment = existing;
        }

        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // Reordering lets the fragment manager merge the hide, show and add operations of this
        // transaction.
        transaction.setReorderingAllowed(true);
        FragmentManager fragmentReferenceManager = fragment.isAdded() ? fragment.getParentFragmentManager() : null;
        if (fragmentReferenceManager != null && fragmentReferenceManager != fragmentManager) {
            throw new IllegalStateException(new StringBuilder("Cannot setPrimaryNavigation for Fragment attached to a different FragmentManager. Fragment ")
                    .append(fragment.toString()).append(" is already attached to a FragmentManager.").toString());
        }
        // Set primary navigation
        transaction.setPrimaryNavigationFragment(fragment);

        // Committing now runs the transaction synchronously, so a following switchFragment sees
        // the new tag and primary fragment; allowing state loss means it does not throw after
        // state is saved, but the change may not be restored.
        transaction.commitNowAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        ViewModelStore store = getViewModelStore();
        ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
        String canonicalName = MainViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        Class<MainViewModel> viewModelClass = MainViewModel.class;
        // This key matches the default key ViewModelProvider.get(Class) builds, so code asking
        // this activity for MainViewModel by class gets this same instance, which also survives
        // configuration changes.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        MainViewModel model = new ViewModelProvider(store, factory).get(key, viewModelClass);
        Intrinsics.checkNotNullExpressionValue(model, "ViewModelProvider(this).\u2026ainViewModel::class.java)");
        viewModel = model;
    }

    /**
     * Each factory passes BaseActivity.this as the Context, so the helper and preferences use this
     * activity instance.
     */
    public BaseActivity() {
        final class HelperFactory extends Lambda<LoadingDialogHelper> implements Function0<LoadingDialogHelper> {
            @Override
            public LoadingDialogHelper invoke() {
                return new LoadingDialogHelper(BaseActivity.this);
            }

            public HelperFactory() {
                super(0);
            }
        }
        this.helperLazy = AppUtils.lazy(new HelperFactory());
        final class PreferencesFactory extends Lambda<MediaPreferences> implements Function0<MediaPreferences> {
            @Override
            public MediaPreferences invoke() {
                return new MediaPreferences(BaseActivity.this);
            }

            public PreferencesFactory() {
                super(0);
            }
        }
        this.preferencesLazy = AppUtils.lazy(new PreferencesFactory());
        // The Fetch factory is a shared singleton returning the library's default instance.
        this.serviceLazy = AppUtils.lazy(SharedServiceFactory.INSTANCE);
    }

    public final LoadingDialogHelper getHelper() {
        return this.helperLazy.getValue();
    }

    public final MainViewModel getViewModel() {
        MainViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            // Reading before onCreate assigns the field throws
            // UninitializedPropertyAccessException.
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        return viewModel;
    }

    /**
     * Receives the fragment switchFragment is about to show, whether newly added or already
     * present.
     */
    public interface OnFragmentChangedListener {
        void onFragmentChanged(Fragment fragment);
    }

    public interface Interceptor {
        <T> T transform(T value);
    }
}
