// Stand-in for the media library's DRM session types and the crypto library's key source.
package b2

class d_2

class k_2

class f_2

class c_2(source: Any?)
