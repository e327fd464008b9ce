/*
 * Shared constant state for CornerDrawable that holds tint lists, blend mode, alpha, insets,
 * corner radius, stroke, fill and shape references, and hands itself to each CornerDrawable it
 * creates.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Holds tint, stroke, fill and shape settings for CornerDrawable.
 */
public final class DrawableState extends Drawable.ConstantState {
	public ColorStateList tintList;
	public ColorStateList fillTintList;
	public ColorStateList borderTintList;
	public ShapeModel parentConstantState;
	public PorterDuff.Mode tintMode;
	public Rect bounds;
	public float insetX;
	public float insetY;
	public float alphaScale;
	public int alpha;
	public float cornerRadius;
	public float strokeWidth;
	public int strokeColor;
	public int fillColor;
	public Paint.Style paintStyle;
	public ShapeState shapeState;

	public DrawableState() {}

	/**
	 * Defaults are SRC_IN tint mode, alpha 255, insets of 1, no corner radius or stroke, fill
	 * color 0 and FILL_AND_STROKE style; alphaScale keeps the field default 0.
	 */
	public DrawableState(ShapeModel shapeModel) {
		this.tintList = null;
		this.fillTintList = null;
		this.borderTintList = null;
		this.tintMode = PorterDuff.Mode.SRC_IN;
		this.bounds = null;
		this.insetX = 1.0f;
		this.insetY = 1.0f;
		this.alpha = 255;
		this.cornerRadius = 0.0f;
		this.strokeWidth = 0.0f;
		this.strokeColor = 0;
		this.fillColor = 0;
		this.paintStyle = Paint.Style.FILL_AND_STROKE;
		this.parentConstantState = shapeModel;
		this.shapeState = null;
	}

	@Override
	public final int getChangingConfigurations() {
		return 0;
	}

	@Override
	public final Drawable newDrawable() {
		// Each drawable created here starts flagged as mutated and as sharing this state.
		CornerDrawable shapeDrawable = new CornerDrawable( this );
		shapeDrawable.mutated = true;
		shapeDrawable.constantStateShared = true;
		return shapeDrawable;
	}
}
