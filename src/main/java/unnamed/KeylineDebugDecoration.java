/*
 * Debug decoration that, after the RecyclerView draws its children, strokes one line per entry in
 * its keylines list across a carousel's padded content area. One Paint is created in the
 * constructor and reused; each draw pass resets its stroke width from a dimension resource and its
 * colour from a blend of magenta and blue.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.example.diyvod.R;
import com.google.android.material.carousel.CarouselLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class KeylineDebugDecoration extends RecyclerView.ItemDecoration {
    public final Paint debugPaint = new Paint();
    public final List keylines;

    public KeylineDebugDecoration() {
        this.keylines = Collections.unmodifiableList(new ArrayList());
        this.debugPaint.setStrokeWidth(5.0f);
        this.debugPaint.setColor(Color.MAGENTA);
    }

    @Override
    public final void onDrawOver(Canvas canvas, RecyclerView recyclerView) {
        // The resource width is applied on every pass and replaces the 5-pixel width set in the
        // constructor.
        this.debugPaint.setStrokeWidth(recyclerView.getResources().getDimension(R.dimen.m3_carousel_debug_keyline_width));
        for (Keyline keyline : (List<Keyline>) this.keylines) {
            // Blend factor between magenta and blue; always the start colour.
            float position = 0.0f;
            // Each channel is mixed as magenta*(1-position)+blue*position and truncated to int;
            // position 0.5 would give red (255+0)/2 = 127.
            this.debugPaint.setColor(Color.argb((int) ((Color.alpha(Color.MAGENTA) * (1.0f - position)) + (Color.alpha(Color.BLUE) * position)), (int) ((Color.red(Color.MAGENTA) * (1.0f - position)) + (Color.red(Color.BLUE) * position)), (int) ((Color.green(Color.MAGENTA) * (1.0f - position)) + (Color.green(Color.BLUE) * position)), (int) ((Color.blue(Color.MAGENTA) * (1.0f - position)) + (Color.blue(Color.BLUE) * position))));
            // The cast requires the RecyclerView to use a CarouselLayoutManager; any other layout
            // manager throws ClassCastException here.
            CarouselLayoutManager carouselLayoutManager = (CarouselLayoutManager) recyclerView.getLayoutManager();
            // Horizontal carousels get a vertical line spanning the padded height, while vertical
            // ones get a horizontal line spanning the padded width.
            if (carouselLayoutManager.isHorizontal()) {
                float top = carouselLayoutManager.getPaddingTop();
                canvas.drawLine(0.0f, top, 0.0f, carouselLayoutManager.getHeight() - carouselLayoutManager.getPaddingBottom(), this.debugPaint);
            } else {
                float left = carouselLayoutManager.getPaddingLeft();
                canvas.drawLine(left, 0.0f, carouselLayoutManager.getWidth() - carouselLayoutManager.getPaddingRight(), 0.0f, this.debugPaint);
            }
        }
    }
}
