/*
 * Marks one cell of a grid by row and column, with separate flags for whether it is selected and
 * whether it is enabled; all four are public fields that default to zero and false.
 */
package app.client;

public class Slot {
        public int row;
        public int column;
        public boolean selected;
        public boolean enabled;

        public int getRow() {
            return row;
        }

        public int getColumn() {
            return column;
        }

        public boolean isSelected() {
            return selected;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public void setRow(int row) {
            this.row = row;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public void setColumn(int column) {
            this.column = column;
        }
    }
