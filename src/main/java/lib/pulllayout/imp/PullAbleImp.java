package lib.pulllayout.imp;

/**
 * A content view of PullLayout that tells when it may be pulled down (it is at its top) or up
 * (it is at its end).
 */
public interface PullAbleImp {
    boolean canPullHead();

    boolean canPullFoot();
}
