package app.lifecycle;

/**
 * Whatever a VisibilityObserver reports to: started is true between ON_START and ON_STOP.
 */
public class Host {
    public boolean started;
}
