/*
 * Value object for one list update, made of a command code, a start position and an item count.
 */
package app.core;

public final class UpdateOp {
    public int cmd;
    public int positionStart;
    public int itemCount;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj != null && UpdateOp.class == obj.getClass()) {
            UpdateOp other = (UpdateOp)obj;
            // Moves (cmd 8) whose two positions are adjacent also match their swapped form, so mv
            // s=3,c=4 equals mv s=4,c=3. Otherwise both positionStart and itemCount must match.
            if (this.cmd != other.cmd) {
                return false;
            } else if (this.cmd == 8
                    && Math.abs(this.itemCount - this.positionStart) == 1
                    && this.itemCount == other.positionStart
                    && this.positionStart == other.itemCount) {
                return true;
            } else if (this.itemCount != other.itemCount) {
                return false;
            } else {
                return this.positionStart == other.positionStart;
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // For example, cmd 1, start 2 and count 3 give (31+2)*31+3 = 1026.
        return (this.cmd * 31 + this.positionStart) * 31 + this.itemCount;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Starts with the identity hash in hex. For example, cmd 2, start 5, count 1 prints
        // <hash>[rm,s:5c:1,p:null], since the null appended later prints as "null"; unknown cmds
        // print ??.
        builder.append(Integer.toHexString(System.identityHashCode(this)));
        builder.append("[");
        int cmd = this.cmd;
        String name;

        if (cmd == 1) {
            name = "add";
        } else if (cmd == 2) {
            name = "rm";
        } else if (cmd == 4) {
            name = "up";
        } else if (cmd == 8) {
            name = "mv";
        } else {
            name = "??";
        }

        builder.append(name);
        builder.append(",s:");
        builder.append(this.positionStart);
        builder.append("c:");
        builder.append(this.itemCount);
        builder.append(",p:");
        builder.append((Object)null);
        builder.append("]");
        return builder.toString();
    }
}
