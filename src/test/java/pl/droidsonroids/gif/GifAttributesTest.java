/*
 * Checks that GIF view attributes resolve through the app's resource table under Robolectric: loop
 * count and freeze flag through GifImageViewAttributes, and the opaque flag through the
 * GifTextureView styleable.
 */
package pl.droidsonroids.gif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GifAttributesTest {

  @Test
  public void attributesResolveThroughTheAppResourceTable() {
    Context context = RuntimeEnvironment.getApplication();
    // Values are given as strings, as in an XML layout, so "3" has to come back as the integer 3.
    AttributeSet attrs = Robolectric.buildAttributeSet()
        .addAttribute(R.attr.loopCount, "3")
        .addAttribute(R.attr.freezesAnimation, "true")
        .addAttribute(R.attr.isOpaque, "true")
        .build();

    GifImageView view = new GifImageView(context, attrs);
    GifViewUtils.GifImageViewAttributes read = new GifViewUtils.GifImageViewAttributes(view, attrs, 0, 0);
    assertEquals(3, read.mLoopCount);
    assertTrue(read.freezesAnimation);

    TypedArray texture = context.obtainStyledAttributes(attrs, R.styleable.GifTextureView);
    assertTrue(texture.getBoolean(R.styleable.GifTextureView_isOpaque, false));
    // The TypedArray is recycled once read, returning it to the framework.
    texture.recycle();
  }
}
