// Stand-in for AnalyticsConnector.AnalyticsConnectorHandle (Firebase Analytics), obfuscated name.
package u7;

public interface b_2 {
}
