/*
 * Presents the slice [offset, end) of an int array as a fixed-size List of Integer. get and set
 * read and write the shared array directly, so changes to the array show in the view and changes
 * through the view show in the array. subList makes another view over the same array, and the
 * inherited add and remove stay unsupported.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.RandomAccess;

public final class IntArrayView extends AbstractList implements RandomAccess, Serializable
{
    public final int[] data;
    public final int offset;
    public final int end;

    public IntArrayView(int start, int end, int[] array)
    {
        data = array;
        offset = start;
        this.end = end;
    }

    @Override
    public final boolean contains(Object obj)
    {
        // Search is limited to [offset, end). Non-Integer arguments, including null, give false.
        return (obj instanceof Integer) && BaseMapHelper.indexOf(((Integer)obj).intValue(), offset, end, data) != -1;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }
        // Two views are compared element by element over their own slices. Any other list falls
        // back to the AbstractList comparison.
        if (obj instanceof IntArrayView)
        {
            IntArrayView other = (IntArrayView)obj;
            int i = size();
            if (other.size() != i)
            {
                return false;
            }
            for (int j = 0; j < i; j++)
            {
                int k = offset + j;
                if (data[k] != other.data[other.offset + j])
                {
                    return false;
                }
            }

            return true;
        } else
        {
            return super.equals(obj);
        }
    }

    @Override
    public final Object get(int i)
    {
        Checks.checkElementIndex(i, size());
        i = offset + i;
        return Integer.valueOf(data[i]);
    }

    @Override
    public final int hashCode()
    {
        // Uses the same formula as List.hashCode, so the result matches other lists with equal
        // elements. For example, [1, 2] gives (31 + 1) * 31 + 2 = 994.
        int i = 1;
        for (int j = offset; j < end; j++)
        {
            i = i * 31 + data[j];
        }
        return i;
    }

    @Override
    public final int indexOf(Object obj)
    {
        if (obj instanceof Integer)
        {
            int value = ((Integer)obj).intValue();
            int i = offset;
            int j = BaseMapHelper.indexOf(value, i, end, data);
            if (j >= 0)
            {
                // The array index is turned into a list index. With offset 3, a match at data[5]
                // returns 2.
                return j - i;
            }
        }
        return -1;
    }

    @Override
    public final boolean isEmpty()
    {
        // Reports non-empty without checking. subList returns EMPTY_LIST for an empty range, so it
        // never builds an empty view.
        return false;
    }

    @Override
    public final int lastIndexOf(Object obj)
    {
        int i = -1;
        if (obj instanceof Integer)
        {
            int j = ((Integer)obj).intValue();
            // Scans backward from end - 1 so the first hit is the last occurrence. A non-Integer
            // argument leaves i at -1.
            for (int k = end - 1; k >= offset; k--)
            {
                if (data[k] == j)
                {
                    i = k;
                    break;
                }
            }

            if (i >= 0)
            {
                i -= offset;
            } else
            {
                return -1;
            }
        }
        return i;
    }

    @Override
    public final Object set(int i, Object obj)
    {
        obj = (Integer)obj;
        Checks.checkElementIndex(i, size());
        i = offset + i;
        int values[] = data;
        int k = values[i];
        // A null value fails here, after the bounds check and before the array is written. The old
        // value is returned.
        Objects.requireNonNull(obj);
        values[i] = ((Integer) (obj)).intValue();
        return Integer.valueOf(k);
    }

    @Override
    public final int size()
    {
        return end - offset;
    }

    @Override
    public final List subList(int i, int j)
    {
        Checks.checkPositionIndexes(i, j, size());
        if (i == j)
        {
            return Collections.EMPTY_LIST;
        } else
        {
            // The bounds are shifted by offset. With offset 2, subList(1, 3) covers data[3] and
            // data[4].
            return new IntArrayView(offset + i, offset + j, data);
        }
    }

    @Override
    public final String toString()
    {
        StringBuilder stringbuilder = new StringBuilder(size() * 5);
        stringbuilder.append('[');
        int values[] = data;
        int j = offset;
        int i = j;
        // The first element is appended before the loop, so each later element is preceded by ",
        // ".
        for (stringbuilder.append(values[j]); (i = i + 1) < end;)
        {
            stringbuilder.append(", ");
            stringbuilder.append(values[i]);
        }

        stringbuilder.append(']');
        return stringbuilder.toString();
    }
}
