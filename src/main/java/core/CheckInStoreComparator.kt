/*
 * Orders NotrosStore items by ascending distance, casting each compared value to NotrosStore.
 */
package core

import classes.NotrosStore

class CheckInStoreComparator<T> : Comparator<T> {
        override fun compare(left: T, right: T): Int {
            return compareValuesBy(left as NotrosStore, right as NotrosStore, {it.distance})
        }
    }
