/* Stand-in for the NativeImageProcessor library that MainActivity loads: a host-built empty library,
   so that System.loadLibrary finds it. The project's Java code calls no native method of it. */
int native_image_processor_present(void) { return 1; }
