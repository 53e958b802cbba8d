package app.grid;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import app.location.CityTree;

// Compares library entries by the length of their title or name; a missing one counts as 0
public final class LengthComparator implements Comparator {
    /**
     * 0 compares County titles, 1 City titles, and any other value Province names. Both arguments
     * must be of that type or the cast throws.
     */
    public final int kind;

    public LengthComparator(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // Only lengths are compared, so "abc" and "xyz" compare equal. A null title or name counts
        // as 0, the same as an empty string.
        switch (this.kind) {
            case 0:
                String title = ((CityTree.County) obj).getTitle();
                int i = 0;
                int length2 = title != null ? title.length() : 0;
                String title2 = ((CityTree.County) obj2).getTitle();
                if (title2 != null) {
                    i = title2.length();
                }
                return ComparisonsKt.compareValues(Integer.valueOf(length2), Integer.valueOf(i));
            case 1:
                String title3 = ((CityTree.City) obj).getTitle();
                int i2 = 0;
                int length3 = title3 != null ? title3.length() : 0;
                String title4 = ((CityTree.City) obj2).getTitle();
                if (title4 != null) {
                    i2 = title4.length();
                }
                return ComparisonsKt.compareValues(Integer.valueOf(length3), Integer.valueOf(i2));
            default:
                String name = ((CityTree.Province) obj).getName();
                int i3 = 0;
                int length4 = name != null ? name.length() : 0;
                String name2 = ((CityTree.Province) obj2).getName();
                if (name2 != null) {
                    i3 = name2.length();
                }
                return ComparisonsKt.compareValues(Integer.valueOf(length4), Integer.valueOf(i3));
        }
    }
}
