package app.download.database;

/**
 * A started download as DownloadDatabase keeps it; its partial file is dirPath/fileName.temp.
 */
public class DownloadModel {
    public int id;
    public String dirPath;
    public String fileName;
}
