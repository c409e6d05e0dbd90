package app.base;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import java.util.Iterator;

import androidx.lifecycle.ViewModel;

import kotlin.coroutines.CoroutineContext;
import kotlin.sequences.Sequence;

/**
 * A ViewModel that is also a coroutine scope. Its context is its own job plus Dispatchers.Main,
 * and onCleared() cancels that job when the model is cleared.
 */
public abstract class ScopedViewModel extends ViewModel implements CoroutineScope {
    public final CompletableJob job;

    public ScopedViewModel() {
        this.job = JobKt.Job(null);
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        CoroutineContext context = this.job;
        return context.plus(Dispatchers.getMain());
    }

    @Override
    public void onCleared() {
        // The job is cancelled first. Then every child found under Job.Key in the same context gets
        // cancel(null).
        this.job.cancel(null);
        CoroutineContext context = this.job;
        Job parent = context.plus(Dispatchers.getMain()).get(Job.Key);
        if (parent != null) {
            Sequence<Job> children = parent.getChildren();
            if (children != null) {
                for (Iterator<Job> iterator = children.iterator(); iterator.hasNext();) {
                    Job child = iterator.next();
                    child.cancel(null);
                }
            }
        }
    }
}
