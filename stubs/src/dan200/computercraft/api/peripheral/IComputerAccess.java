// Stand-in for CC: Tweaked's IComputerAccess.
package dan200.computercraft.api.peripheral;

/** A computer as one attached peripheral sees it. */
public interface IComputerAccess {
    void queueEvent(String event, Object... arguments);

    String getAttachmentName();
}
