/*
 * Entry point whose main method does nothing when run.
 */
package daltato;

public class Daltato {

    public static void main(String[] args) {
    }

}
