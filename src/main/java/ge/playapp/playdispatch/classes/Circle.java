/*
 * Stores an x, y point with one of four type tags; getTypeText returns the tag name and throws
 * NullPointerException when the no-argument constructor left type null.
 */
package ge.playapp.playdispatch.classes;

public class Circle {
    public enum CircleType {
        MS,
        S,
        BR,
        CH
    }
    public static int Radius = 100;
    CircleType type;
    public float x;
    public float y;

    public Circle() {}

    public Circle(float x, float y, CircleType type) {
        this.x = x;
        this.y = y;
        this.type = type;
    }

    public String getTypeText() {
        return type.toString().toUpperCase();
    }
}
