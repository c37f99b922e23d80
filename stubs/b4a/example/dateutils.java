// Stand-in for the B4A DateUtils module; the modules only name its type.
package b4a.example;

public class dateutils {
}
