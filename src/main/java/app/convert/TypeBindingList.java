package app.convert;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

import app.convert.mapping.TypeMapping;
import converters.Converter;

public final class TypeBindingList {
    public final ArrayList items;

    /**
     * Every value of i gives an empty list with default capacity.
     */
    public TypeBindingList(int i, boolean z) {
        switch (i) {
            case 1:
                this.items = new ArrayList();
                return;
            case 2:
                this.items = new ArrayList();
                return;
            default:
                this.items = new ArrayList();
                return;
            case 4:
                this.items = new ArrayList();
                return;
        }
    }

    public void add(Object obj) {
        this.items.add(obj);
    }

    // Adds the elements of an array, collection, iterable or iterator; null is ignored
    public void addAll(Object obj) {
        if (obj == null) {
            return;
        }
        boolean z = obj instanceof Object[];
        ArrayList arrayList = this.items;
        if (z) {
            Object[] objArr = (Object[]) obj;
            // An empty array returns early. Otherwise capacity grows once before the copy.
            if (objArr.length <= 0) {
                return;
            }
            arrayList.ensureCapacity(arrayList.size() + objArr.length);
            Collections.addAll(arrayList, objArr);
            return;
        }
        // Collection is tested before Iterable because every Collection is also Iterable; this
        // path adds in bulk.
        if (obj instanceof Collection) {
            arrayList.addAll((Collection) obj);
            return;
        }
        if (obj instanceof Iterable) {
            Iterator it = ((Iterable) obj).iterator();
            while (it.hasNext()) {
                arrayList.add(it.next());
            }
            return;
        }
        // Anything else, such as a Map or a String, throws with its class in the message.
        if (!(obj instanceof Iterator)) {
            throw new UnsupportedOperationException("Don't know how to spread ".concat(String.valueOf(obj.getClass())));
        }
        // The iterator is consumed and left exhausted.
        Iterator it2 = (Iterator) obj;
        while (it2.hasNext()) {
            arrayList.add(it2.next());
        }
    }

    // Returns the converter of the first entry whose type is assignable from the given class
    public synchronized Converter findConverter(Class cls) {
        ArrayList arrayList = this.items;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            ConverterEntry converterEntry = (ConverterEntry) arrayList.get(i);
            if (converterEntry.type.isAssignableFrom(cls)) {
                return converterEntry.converter;
            }
        }
        return null;
    }

    /**
     * Every item must be a TypeMapping. If cls is already assignable to cls2, only cls2 is
     * returned. Otherwise each matching target is added once, in first-seen order.
     */
    public synchronized ArrayList findConvertibleTypes(Class cls, Class cls2) {
        ArrayList arrayList2 = new ArrayList();
        ArrayList arrayList = this.items;
        if (cls2.isAssignableFrom(cls)) {
            arrayList2.add(cls2);
            return arrayList2;
        }
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            TypeMapping typeMapping = (TypeMapping) it2.next();
            if (typeMapping.from.isAssignableFrom(cls) && cls2.isAssignableFrom(typeMapping.to) && !arrayList2.contains(typeMapping.to)) {
                arrayList2.add(typeMapping.to);
            }
        }
        return arrayList2;
    }

    /**
     * Starts empty with room for i elements; a negative i throws IllegalArgumentException.
     */
    public TypeBindingList(int i) {
        this.items = new ArrayList(i);
    }
}
