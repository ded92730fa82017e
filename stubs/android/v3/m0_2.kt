// Stand-in for media3's ParserException, as app/media/codec/PlatformHelper.kt declares it; not the library's code.
package v3

class m0_2 : java.io.IOException()
