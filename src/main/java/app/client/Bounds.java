/*
 * A mutable rectangle held as four public integer edges, with plain getters and setters; the
 * setters store values as given, so keeping left not beyond right and top not beyond bottom is up
 * to callers.
 */
package app.client;

public class Bounds {

        public int left;
        public int top;
        public int right;
        public int bottom;

        public int getTop() {
            return top;
        }
        public int getLeft() {
            return left;
        }
        public int getRight() {
            return right;
        }
        public int getBottom() {
            return bottom;
        }

        public void setTop(int top) {
            this.top = top;
        }
        public void setLeft(int left) {
            this.left = left;
        }
        public void setRight(int right) {
            this.right = right;
        }
        public void setBottom(int bottom) {
            this.bottom = bottom;
        }
    }
