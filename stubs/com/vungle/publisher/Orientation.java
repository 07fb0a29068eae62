/* Stand-in for the Vungle publisher SDK's ad orientation (an ad service, not rebuilt). */
package com.vungle.publisher;

public enum Orientation {
	autoRotate
}
