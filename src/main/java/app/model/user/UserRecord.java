/*
 * A plain holder for one stored reading: an int record id plus name, age, weight, date, time, body
 * temperature and stage, all kept as strings.
 */
package app.model.user;

public class UserRecord {

    public int recordId;
    public String name;
    public String age;
    public String weight;
    public String date;
    public String time;
    public String bodyTemp;
    public String stage;

    /**
     * HistoryAdapter.reloadRecords fills these parameters from cursor columns 0 to 7 in this exact
     * order.
     */
    public UserRecord(int recordId, String name, String age, String weight, String date, String time, String bodyTemp, String stage) {
        this.recordId = recordId;
        this.name = name;
        this.age = age;
        this.weight = weight;
        this.date = date;
        this.time = time;
        this.bodyTemp = bodyTemp;
        this.stage = stage;
    }
}
