// Stand-in for the B4A runtime's AnimationWrapper (not the original): translate and rotate
// animations run with property animators; the view returns to its place when one ends, and
// <event>_AnimationEnd is raised when an event name was given.
package anywheresoftware.b4a.objects;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import anywheresoftware.b4a.BA;

public class AnimationWrapper {
	private BA ba;
	private String event;
	private String[] properties;
	private float[] from, to;
	private long duration = 400;

	private void init(BA ba, String eventName, String[] properties, float[] from, float[] to) {
		this.ba = ba;
		this.event = eventName.length() == 0 ? null : eventName.toLowerCase(BA.cul) + "_animationend";
		this.properties = properties;
		this.from = from;
		this.to = to;
	}

	public void InitializeTranslate(BA ba, String eventName, float fromDX, float fromDY, float toDX, float toDY) {
		init(ba, eventName, new String[] {"translationX", "translationY"}, new float[] {fromDX, fromDY}, new float[] {toDX, toDY});
	}

	public void InitializeRotateCenter(BA ba, String eventName, float fromDegrees, float toDegrees, View view) {
		init(ba, eventName, new String[] {"rotation"}, new float[] {fromDegrees}, new float[] {toDegrees});
	}

	public void setDuration(long duration) {
		this.duration = duration;
	}

	public void Start(final View view) {
		AnimatorSet set = new AnimatorSet();
		AnimatorSet.Builder b = null;
		for (int i = 0; i < properties.length; i++) {
			ObjectAnimator a = ObjectAnimator.ofFloat(view, properties[i], from[i], to[i]);
			b = b == null ? set.play(a) : b.with(a);
		}
		set.setDuration(duration);
		set.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				// When the animation ends, this stub sets each animated property to zero, not to
				// the value it had before Start. B4A's Animation runs view animations, which never
				// change these properties, so there a view that was already moved or turned keeps
				// that.
				for (String p : properties)
					if (p.equals("rotation"))
						view.setRotation(0);
					else if (p.equals("translationX"))
						view.setTranslationX(0);
					else
						view.setTranslationY(0);
				if (event != null)
					ba.raiseEvent(AnimationWrapper.this, event);
			}
		});
		set.start();
	}
}
