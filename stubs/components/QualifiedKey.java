// Stand-in for Firebase's Qualified key (renamed package). Plain.
package components;

public class QualifiedKey {
}
