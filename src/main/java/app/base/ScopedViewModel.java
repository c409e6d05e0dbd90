package app.base;

import app.AppUtils;

import i.a.a.m_2;
import i.a.d0;
import i.a.o_2;
import i.a.s0;
import i.a.v0;
import i.a.w;
import i.a.y;

import java.util.Iterator;

import k.q.b0;
import k.q.s;

import o.m.f;

/**
 * A ViewModel that is also a coroutine scope. Its context is its own job plus m_2.b, and a()
 * cancels that job when the model is cleared.
 */
public abstract class ScopedViewModel extends b0 implements y {
    public final o_2 job;

    public ScopedViewModel() {
        this.job = new v0(null);
        new s<>();
    }

    @Override
    public f b() {
        f context = this.job;
        w dispatcher = d0.a;
        return context.plus(m_2.b);
    }

    @Override
    public void a() {
        // The job is cancelled first. Then every child found under s0.d_5 in the same context gets
        // v0(null).
        AppUtils.cancel(this.job, null, 1, null);
        f context = this.job;
        w dispatcher = d0.a;
        s0 parent = context.plus(m_2.b).get(s0.d_5);
        if (parent != null) {
            o.s.b<s0> children = parent.G();
            if (children != null) {
                for (Iterator<s0> iterator = children.iterator(); iterator.hasNext();) {
                    s0 child = iterator.next();
                    child.v0(null);
                }
            }
        }
    }
}
