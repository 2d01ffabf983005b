// Stand-in for a BidMachine internal (minified as io.bidmachine.o).
package io.bidmachine;

public class o {
}
