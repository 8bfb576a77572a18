// Stand-in for CC: Tweaked's IComputerAccess, not ComputerCraft's code.
package dan200.computercraft.api.peripheral;

/** A computer as one attached peripheral sees it. */
public interface IComputerAccess {
    void queueEvent(String event, Object... arguments);

    String getAttachmentName();
}
