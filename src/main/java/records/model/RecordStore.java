/*
 * Creates records from coordinates, saves them by name, and closes the store.
 */
package records.model;

public interface RecordStore {

    void save(String name);

    Record createRecord(double latitude, double longitude, String timezone);

    void close();

}
