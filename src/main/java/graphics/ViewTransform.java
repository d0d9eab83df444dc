package graphics;

import androidx.constraintlayout.core.motion.utils.SplineSet;

/**
 * Holds the current offset, scale and rotation of a view; the setters below refresh them from
 * timelines at a given position.
 */
public class ViewTransform {
    public float offsetX;  // Offset X coordinate of the view
    public float offsetY;  // Offset Y coordinate of the view
    public float scaleX;   // Scale factor along the X axis
    public float scaleY;   // Scale factor along the Y axis
    public float tiltDeg;  // Rotation rate in degrees, scales the rotated offset
    public float spinDeg;  // Rotation angle in degrees

    // Adds the offset, scale and rotation contributions for a point given in normalized view coordinates
    public void transformPoint(float x, float y, int width, int height, float[] point) {
        float pointX = point[0];
        float pointY = point[1];
        float dx = (x - 0.5f) * 2.0f;
        float dy = (y - 0.5f) * 2.0f;
        // The point's incoming value is kept and offset is added, so the result accumulates onto
        // whatever the caller passes in.
        float translatedX = pointX + this.offsetX;
        float translatedY = pointY + this.offsetY;
        float scaledX = scaleX * dx + translatedX;
        float scaledY = scaleY * dy + translatedY;
        float radians = (float) Math.toRadians(spinDeg);
        float radians2 = (float) Math.toRadians(tiltDeg);
        // Rotates (width*dx, height*dy) by spinDeg and scales the result by tiltDeg converted to
        // radians. tiltDeg = 0 removes the rotated term entirely.
        double negatedWidthX = -width * dx;
        double heightY = height * dy;
        double widthX = width * dx;
        point[0] = (float) (Math.sin(radians) * negatedWidthX - Math.cos(radians) * heightY) * radians2 + scaledX;
        point[1] = radians2 * (float) (Math.cos(radians) * widthX - Math.sin(radians) * heightY) + scaledY;
    }

    /**
     * Tilt and spin both come from the same timeline. A null timeline keeps both previous values.
     */
    public void setAngles(SplineSet timeline, float position) {
        if (timeline != null) {
            this.tiltDeg = (float) timeline.getCurveFit().getSlope(position, 0);
            this.spinDeg = (float) timeline.getCurveFit().getPos(position, 0);
        }
    }

    /**
     * Each axis is updated independently. A null timeline leaves that axis at its previous value.
     */
    public void setScale(SplineSet timeline, SplineSet timeline2, float position) {
        if (timeline != null) {
            this.scaleX = (float) timeline.getCurveFit().getSlope(position, 0);
        }
        if (timeline2 != null) {
            this.scaleY = (float) timeline2.getCurveFit().getSlope(position, 0);
        }
    }

    /**
     * As in setScale, a null timeline leaves that axis offset unchanged.
     */
    public void setOffset(SplineSet timeline, SplineSet timeline2, float position) {
        if (timeline != null) {
            this.offsetX = (float) timeline.getCurveFit().getSlope(position, 0);
        }
        if (timeline2 != null) {
            this.offsetY = (float) timeline2.getCurveFit().getSlope(position, 0);
        }
    }
}
