/*
 * Models phases that alternate between unlocked (even index) and locked (odd index), ending with
 * an unlocked and a locked phase that both have index 10. next() steps an unlocked phase forward
 * through PHASES, and a locked phase stays put. previous() steps a locked phase back to the
 * unlocked phase below it. The special cases compare by reference, so only the shared constants
 * get them.
 */
package phases;

public class Phase {

    public final static Phase PHASE_0 = new Phase(0, false);
    public final static Phase PHASE_1_LOCKED = new Phase(1, true);
    public final static Phase PHASE_2 = new Phase(2, false);
    public final static Phase PHASE_3_LOCKED = new Phase(3, true);
    public final static Phase PHASE_4 = new Phase(4, false);
    public final static Phase PHASE_5_LOCKED = new Phase(5, true);
    public final static Phase PHASE_6 = new Phase(6, false);
    public final static Phase PHASE_7_LOCKED = new Phase(7, true);
    public final static Phase PHASE_8 = new Phase(8, false);
    public final static Phase PHASE_9_LOCKED = new Phase(9, true);
    public final static Phase PHASE_10 = new Phase(10, false);
    public final static Phase PHASE_10_LOCKED = new Phase(10, true);
    public final static Phase[] PHASES = { PHASE_0, PHASE_1_LOCKED, PHASE_2, PHASE_3_LOCKED, PHASE_4, PHASE_5_LOCKED, PHASE_6, PHASE_7_LOCKED, PHASE_8, PHASE_9_LOCKED, PHASE_10, PHASE_10_LOCKED };

    public final int index;
    public final boolean locked;

    public Phase(int index, boolean locked) {
        this.index = index;
        this.locked = locked;
    }

    // An equal index only counts for unlocked phases or for PHASE_9_LOCKED itself
    public boolean precedes(Phase phase){
        return  (this.index < phase.index) || ((!this.locked || (PHASE_9_LOCKED == this)) && this.index == phase.index);
    }

    public Phase next(){
        // An unlocked phase moves to the table entry one past its index, e.g. PHASE_2 to
        // PHASE_3_LOCKED and PHASE_10 to PHASE_10_LOCKED at position 11.
        return locked ? this : PHASES[this.index + 1];
    }

    public Phase previous(){
        if(this.locked) {
            // PHASE_10_LOCKED shares index 10 with PHASE_10, so it looks at its own index and
            // lands on PHASE_10; PHASE_5_LOCKED looks at PHASES[4].
            int below = (PHASE_10_LOCKED == this) ? this.index : this.index - 1;
            if (!PHASES[below].locked)
                return PHASES[below];
            else
                return PHASE_0;
        }
        return this;
    }
}
