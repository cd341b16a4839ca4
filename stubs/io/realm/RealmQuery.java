// Stand-in for Realm (database/sync/sign-in) used by the JVM build and Robolectric tests; it is
// not the real library: it keeps data in memory for the life of the process and never syncs.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.regex.Pattern;
import org.bson.types.ObjectId;

/**
 * A query over one class of one partition. Field names are the Java (Kotlin property) field
 * names. Conditions are joined by AND, except where or() stands between them; AND binds tighter.
 */
public class RealmQuery<E extends RealmModel> {
    private final Realm realm;
    private final Class<E> clazz;
    /** OR of groups, each group an AND of conditions. */
    private final List<List<Predicate<Object>>> groups = new ArrayList<>();
    private Field sortField;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        groups.add(new ArrayList<>());
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return condition(fieldName, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, ObjectId value) {
        return condition(fieldName, v -> Objects.equals(v, value));
    }

    /**
     * Whole-field, case-sensitive match where '*' stands for any run of characters and '?' for
     * exactly one. A null field never matches.
     */
    public RealmQuery<E> like(String fieldName, String pattern) {
        StringBuilder regex = new StringBuilder();
        for (char c : pattern.toCharArray()) {
            if (c == '*') {
                regex.append(".*");
            } else if (c == '?') {
                regex.append('.');
            } else if (Character.isLetterOrDigit(c)) {
                regex.append(c);
            } else {
                regex.append('\\').append(c);
            }
        }
        Pattern compiled = Pattern.compile(regex.toString(), Pattern.DOTALL);
        return condition(fieldName, v -> v instanceof String && compiled.matcher((String) v).matches());
    }

    public RealmQuery<E> or() {
        groups.add(new ArrayList<>());
        return this;
    }

    /** Ascending, nulls first; the field's values must be Comparable (ObjectId, String, Date...). */
    public RealmQuery<E> sort(String fieldName) {
        sortField = InMemoryStore.field(clazz, fieldName);
        return this;
    }

    public RealmResults<E> findAll() {
        realm.checkOpen();
        return new RealmResults<>(realm, this);
    }

    /** The first match (in sort order, else insertion order), or null. */
    public E findFirst() {
        realm.checkOpen();
        List<E> matches = run();
        return matches.isEmpty() ? null : matches.get(0);
    }

    private RealmQuery<E> condition(String fieldName, Predicate<Object> test) {
        Field field = InMemoryStore.field(clazz, fieldName);
        groups.get(groups.size() - 1).add(object -> test.test(InMemoryStore.read(object, field)));
        return this;
    }

    /** Runs the query against the store now: the stored objects themselves, not copies. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    List<E> run() {
        List<E> matches = new ArrayList<>();
        for (RealmModel object : InMemoryStore.objects(realm.partition(), clazz)) {
            if (groups.stream().anyMatch(group -> group.stream().allMatch(c -> c.test(object)))) {
                matches.add((E) object);
            }
        }
        if (sortField != null) {
            Comparator<Comparable> natural = Comparator.naturalOrder();
            Comparator<Comparable> order = Comparator.nullsFirst(natural);
            matches.sort((a, b) -> order.compare(
                    (Comparable) InMemoryStore.read(a, sortField),
                    (Comparable) InMemoryStore.read(b, sortField)));
        }
        return matches;
    }
}
