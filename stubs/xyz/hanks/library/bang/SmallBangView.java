package xyz.hanks.library.bang;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Stand-in for a burst-animation library's view: a short scale burst on the view itself. */
public class SmallBangView extends FrameLayout {

    public SmallBangView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Plays the burst and reports its start and end to the listener. */
    public void likeAnimation(Animator.AnimatorListener listener) {
        ObjectAnimator burst = ObjectAnimator.ofPropertyValuesHolder(this,
                PropertyValuesHolder.ofFloat("scaleX", 0.2f, 1.2f, 1f),
                PropertyValuesHolder.ofFloat("scaleY", 0.2f, 1.2f, 1f));
        burst.setDuration(600);
        burst.addListener(listener);
        burst.start();
    }
}
