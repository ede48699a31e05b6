/*
 * Holds one backup file's id, pin, raw bytes, MD5 string, sequence string and integer status,
 * filled by chaining setters after builder(), since each setter returns the same instance.
 */
package data;

public class BackupFileModel {
    private String id;
    private String pin;
    public byte[] data;
    private String md5;
    private String seq_str;
    public int status;

    /**
     * Returns an empty instance: the strings and data are null and status is 0 until the chained
     * setters run.
     */
    public static BackupFileModel builder(){
        return new BackupFileModel();
    }

    public String getId() {
        return id;
    }

    public BackupFileModel setId(String id) {
        this.id = id;
        return this;
    }

    public String getPin() {
        return pin;
    }

    public BackupFileModel setPin(String pin) {
        this.pin = pin;
        return this;
    }

    public byte[] getData() {
        return data;
    }

    /**
     * Keeps the caller's array reference, so later changes to that array show through getData and
     * the public data field.
     */
    public BackupFileModel setData(byte[] data) {
        this.data = data;
        return this;
    }

    public String getMd5() {
        return md5;
    }

    public BackupFileModel setMd5(String md5) {
        this.md5 = md5;
        return this;
    }

    public String getSeq_str() {
        return seq_str;
    }

    public BackupFileModel setSeq_str(String seq_str) {
        this.seq_str = seq_str;
        return this;
    }

    public int getStatus() {
        return status;
    }

    public BackupFileModel setStatus(int status) {
        this.status = status;
        return this;
    }
}
