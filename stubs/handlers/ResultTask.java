// Stand-in for an SDK's callable task (renamed package).
package handlers;

public interface ResultTask {
    Object call() throws Exception;
}
