// Stand-in for a library service configuration.
package service;

public class ServiceConfig {
}
