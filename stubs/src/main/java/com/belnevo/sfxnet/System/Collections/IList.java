// Stand-in for the .NET-emulation runtime: System.Collections.IList, an indexed collection of objects.
package com.belnevo.sfxnet.System.Collections;

import com.belnevo.sfxnet.internal.ArrayCollection;
import com.belnevo.sfxnet.internal.CountedList;

/**
 * The add and insert members take emulated objects, so that collections overriding them are
 * reached through the interface.
 */
public interface IList extends CountedList, ArrayCollection
{
    java.lang.Object getItemObject(int index);

    void setItemObject(int index, com.belnevo.sfxnet.System.Object value);

    int addObject(com.belnevo.sfxnet.System.Object value);

    void insertObject(int index, com.belnevo.sfxnet.System.Object value);

    boolean containsObject(java.lang.Object value);

    int indexOfObject(java.lang.Object value);

    void removeObject(java.lang.Object value);
}
