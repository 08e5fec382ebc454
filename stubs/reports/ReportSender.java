// Stand-in for Crashlytics' ReportQueue (renamed package): the transport it sends reports through.
package reports;

public class ReportSender {
    public final Object transport;

    public ReportSender(Object transport) {
        this.transport = transport;
    }
}
