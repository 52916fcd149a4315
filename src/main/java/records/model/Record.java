/*
 * Read-only view of a named, timestamped location record.
 */
package records.model;

import java.util.Date;

public interface Record {

    int getIndex();

    String getName();

    /**
     * @return Date of Object creation
     */
    Date getCreatedAt();

    /**
     * Boxed values, so null means unset.
     */
    Double getLongitude();

    Double getLatitude();

    Double getElevation();

    String getTimezone();

}
