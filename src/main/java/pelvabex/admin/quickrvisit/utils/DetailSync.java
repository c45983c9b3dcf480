/*
 * Carries one synchronisation log entry as eight strings: an id, a method name, a table name, and
 * the start and end of a download phase and of a sync phase, plus a status. The constructor sets
 * every field, and each setter replaces one value. Nothing checks the time strings against a
 * format or against each other.
 */
package pelvabex.admin.quickrvisit.utils;

public class DetailSync {

    /**
     * These fields have no initializers, but the only constructor assigns all of them. A field is
     * null only if null was passed in.
     */
    String id, methode, table, downloadstarted, downloadend, syncstarted, syncend, status;

    /**
     * All eight parameters are String, so the argument order (download before sync, start before
     * end) is the only thing that keeps each timestamp in its proper field.
     */
    public DetailSync(String id, String methode, String table, String downloadstarted, String downloadend, String syncstarted, String syncend, String status) {
        this.id = id;
        this.methode = methode;
        this.table = table;
        this.downloadstarted = downloadstarted;
        this.downloadend = downloadend;
        this.syncstarted = syncstarted;
        this.syncend = syncend;
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMethode() {
        return methode;
    }

    public void setMethode(String methode) {
        this.methode = methode;
    }

    public String getTable() {
        return table;
    }

    public void setTable(String table) {
        this.table = table;
    }

    /**
     * Returns the download start exactly as stored, with no parsing. Comparing it with downloadend
     * is left to callers.
     */
    public String getDownloadstarted() {
        return downloadstarted;
    }

    public void setDownloadstarted(String downloadstarted) {
        this.downloadstarted = downloadstarted;
    }

    public String getDownloadend() {
        return downloadend;
    }

    public void setDownloadend(String downloadend) {
        this.downloadend = downloadend;
    }

    public String getSyncstarted() {
        return syncstarted;
    }

    public void setSyncstarted(String syncstarted) {
        this.syncstarted = syncstarted;
    }

    public String getSyncend() {
        return syncend;
    }

    public void setSyncend(String syncend) {
        this.syncend = syncend;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
